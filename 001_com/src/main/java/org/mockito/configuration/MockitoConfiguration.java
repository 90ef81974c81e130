/*
 * Picks the answer Mockito uses for unstubbed calls: a class named by a system property, else a
 * FugueAwareAnswer.
 */
package org.mockito.configuration;

import com.atlassian.labs.mockito.FugueAwareAnswer;

import org.mockito.stubbing.Answer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The default configuration used in Mockito to mock things.
 */
public class MockitoConfiguration extends DefaultMockitoConfiguration {
    private static final Logger log = LoggerFactory.getLogger(MockitoConfiguration.class);

    @Override
    public Answer<Object> getDefaultAnswer() {
    	final String providedAnswer = System.getProperty("com.atlassian.labs.mockito.answer");
    	if (providedAnswer != null) {
    		try {
    			// The class needs a public no-argument constructor, and a class that is not an
    			// Answer fails this cast inside the try.
    			return (Answer) Class.forName(providedAnswer).newInstance();
    		}
    		catch (Exception e) {
    			// Any failure is logged and falls through to the fallback below.
    			log.warn("Cannot instantiate provided answer class", e);
    		}
    	}
    	
        return new FugueAwareAnswer();
    }
}
