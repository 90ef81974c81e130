/*
 * Runs PluginHost with System.err captured, then checks that the start banner is logged and the
 * stop banner comes after it.
 */
package com.atlassian.labs.plugins.quickreload.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LauncherTest
{
    @Test
    public void startingAndClosingThePluginContextLogsBothBannersInOrder()
    {
        final PrintStream err = System.err;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try
        {
            PluginHost.main(new String[0]);
        }
        finally
        {
            // Restored in finally so a failing run cannot leave System.err redirected.
            System.setErr(err);
        }
        final int coming = log.toString().indexOf("Plugin is coming into existence");
        assertTrue(coming >= 0 && log.toString().indexOf("Plugin is going out of existence") > coming);
    }
}
