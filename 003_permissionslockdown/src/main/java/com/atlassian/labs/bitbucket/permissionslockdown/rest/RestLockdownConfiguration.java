/*
 * JSON body of the configuration endpoint, holding one boolean, permissionsEnabled.
 */
package com.atlassian.labs.bitbucket.permissionslockdown.rest;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize
public class RestLockdownConfiguration
{
    @JsonProperty
    private boolean permissionsEnabled;

    /**
     * The no-argument constructor lets Jackson create an instance when reading this type; the
     * field then stays false.
     */
    public RestLockdownConfiguration()
    {
    }

    public RestLockdownConfiguration(final boolean permissionsEnabled)
    {
        this.permissionsEnabled = permissionsEnabled;
    }
}
