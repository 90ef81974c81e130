/*
 * A Mockito default answer that first takes ReturnsEmptyValues' result and only falls back when
 * that result is null. The fallback applies to parameterized Option and Either return types from
 * both fugue packages. For an Option return type it gives none. For an Either return type it gives
 * a left holding a default for the left type argument. That default is Mockito's empty value if
 * there is one, else a fresh mock, and the lookup recurses through nested generic types.
 */
package com.atlassian.labs.mockito;

import com.atlassian.fugue.Either;
import com.atlassian.fugue.Option;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

import org.mockito.Mockito;
import org.mockito.internal.stubbing.defaultanswers.ReturnsEmptyValues;
import org.mockito.invocation.InvocationOnMock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hijacks the answer in order to apply our Fugue class knowledge.
 *
 * It wraps the real Mockito answer to build on it.
 */
public class FugueAwareAnswer extends ReturnsEmptyValues {

    private static final Logger log = LoggerFactory.getLogger(FugueAwareAnswer.class);

    @Override
    public Object answer(final InvocationOnMock invocation) {
        // A non-null value from Mockito's own defaults is returned unchanged and bypasses all
        // fugue handling.
        final Object answer = super.answer(invocation);
        if (answer != null) {
            // keep the current logic since we have no idea how was the method associated and what semantics to use.
            return answer;
        }

        // A raw Option or Either return type is not a ParameterizedType, so it falls through to
        // null.
        final Type returnType = invocation.getMethod().getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            // Stream.of evaluates both lookups before filtering. A type matching neither package's
            // classes gets null from each, so the answer is null.
            return Stream.of(
                    findValueForGeneric((ParameterizedType) returnType, Option.class, Option.none(), Either.class, Either::left),
                    findValueForGeneric((ParameterizedType) returnType, io.atlassian.fugue.Option.class, io.atlassian.fugue.Option.none(), io.atlassian.fugue.Either.class, io.atlassian.fugue.Either::left))
                    .filter(Objects::nonNull).findFirst().orElse(null);
        }
        return null;
    }

    private Object findDefaultValue(Class<?> returnType)
    {
        // For example, with Either<Integer, String> the left type Integer gets Mockito's empty
        // value 0. A type with no empty value falls back to a mock.
        Object mockitoSmartassDefault = useEmptyValueFromMockito(returnType);
        if (mockitoSmartassDefault != null)
        {
            return mockitoSmartassDefault;
        }
        return Mockito.mock(returnType);
    }

    private Object useEmptyValueFromMockito(Class<?> returnType)
    {
        try
        {
            // The method is looked up with getDeclaredMethod and made accessible before being
            // invoked on this instance. Any failure is logged and yields null, which sends the
            // caller to mocking.
            Method returnValueFor = ReturnsEmptyValues.class.getDeclaredMethod("returnValueFor", Class.class);
            returnValueFor.setAccessible(true);
            return returnValueFor.invoke(this, returnType);
        }
        catch (Exception e)
        {
            log.warn("Cannot trigger ReturnsEmptyValues#returnValueFor(), implementation changed?", e);
        }
        return null;
    }

    private Object findValueForGeneric(ParameterizedType type, Class optionClass, Object optionNone, Class eitherClass, Function eitherLeft)
    {
        if (!(type.getRawType() instanceof Class))
        {
            // who knows what to do here...
            log.warn("Cannot get returned class for type" + type);
            return null;
        }
        Class<?> clazz = (Class<?>) type.getRawType();
        if (optionClass.isAssignableFrom(clazz))
        {
            // {@link Option} is type safe and built like so - no need to find a compatible instance
            return optionNone;
        }

        if (eitherClass.isAssignableFrom(clazz))
        {
            // Index 0 is L in Either<L, R>. A type variable or wildcard there is neither a Class
            // nor a ParameterizedType, so the result is null.
            Type leftEitherParameter = type.getActualTypeArguments()[0];
            if (leftEitherParameter instanceof Class)
            {
                return eitherLeft.apply(findDefaultValue((Class<?>) leftEitherParameter));
            }
            else if (leftEitherParameter instanceof ParameterizedType)
            {
                ParameterizedType leftGeneric = (ParameterizedType) leftEitherParameter;
                // For example, with Either<Option<X>, R> the inner call returns none, so the
                // result is a left of none.
                final Object genericGuess = findValueForGeneric(leftGeneric, optionClass, optionNone, eitherClass, eitherLeft);
                if (genericGuess != null)
                {
                    return eitherLeft.apply(genericGuess);
                }
                else if (leftGeneric.getRawType() instanceof Class)
                {
                    // Reached when the nested generic is neither Option nor Either. The left then
                    // holds a mock of its raw class.
                    return eitherLeft.apply(Mockito.mock((Class<?>) leftGeneric.getRawType()));
                }
            }
        }
        return null;
    }
}
