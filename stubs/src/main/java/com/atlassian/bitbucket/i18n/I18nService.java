package com.atlassian.bitbucket.i18n;

import java.util.ResourceBundle;

/**
 * Stand-in for the git server host's i18n service: it reads the i18n properties that a plug-in's
 * descriptor names.
 */
public class I18nService
{
    private final ResourceBundle bundle;

    /**
     * @param location the location of an i18n resource in a plug-in's descriptor, such as "i18n/messages"
     */
    public I18nService(String location)
    {
        this.bundle = ResourceBundle.getBundle(location);
    }

    public KeyedMessage createKeyedMessage(String key)
    {
        return new KeyedMessage(bundle.getString(key));
    }
}
