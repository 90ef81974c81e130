/*
 * Vetoes requested project and repository changes that toggle public access or alter permissions
 * naming no user or group, unless the lockdown service allows them. Each listener turns its event
 * into a yes/no condition and hands both to cancelIf. cancelIf consults the lockdown service only
 * when that condition is true, and then cancels the event with a localized denial message. Beyond
 * its two injected services the class holds no state.
 */
package com.atlassian.labs.bitbucket.permissionslockdown.impl;

import com.atlassian.bitbucket.event.CancelableEvent;
import com.atlassian.bitbucket.event.permission.PermissionEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionGrantRequestedEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionModificationRequestedEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionRevocationRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionGrantRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionModificationRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionRevocationRequestedEvent;
import com.atlassian.bitbucket.event.project.AbstractProjectModificationEvent;
import com.atlassian.bitbucket.event.project.ProjectModificationRequestedEvent;
import com.atlassian.bitbucket.event.repository.AbstractRepositoryModificationEvent;
import com.atlassian.bitbucket.event.repository.RepositoryModificationRequestedEvent;
import com.atlassian.bitbucket.i18n.I18nService;
import com.atlassian.event.api.EventListener;
import com.atlassian.labs.bitbucket.permissionslockdown.LockdownService;

import javax.annotation.Nonnull;

public class PermissionModificationListeners
{
    private final I18nService i18nService;
    private final LockdownService lockdownService;

    public PermissionModificationListeners(I18nService i18nService, LockdownService lockdownService)
    {
        this.i18nService = i18nService;
        this.lockdownService = lockdownService;
    }

    @EventListener
    public void onProjectModificationRequested(@Nonnull ProjectModificationRequestedEvent event)
    {
        // Only a change of the public flag counts; any other edit carried by this event leaves the
        // condition false and is never cancelled here.
        cancelIf(event, isProjectPublicAccessModification(event));
    }

    @EventListener
    public void onProjectPermissionGrantRequested(@Nonnull ProjectPermissionGrantRequestedEvent event)
    {
        // Grant, modification and revocation share one test, so a project-level request is vetoed
        // only when it targets default permissions rather than a named user or group.
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    @EventListener
    public void onProjectPermissionModificationRequested(@Nonnull ProjectPermissionModificationRequestedEvent event)
    {
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    @EventListener
    public void onProjectPermissionRevocationRequested(@Nonnull ProjectPermissionRevocationRequestedEvent event)
    {
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    @EventListener
    public void onRepositoryModificationRequested(@Nonnull RepositoryModificationRequestedEvent event)
    {
        // Same rule as for projects: only a change of the repository's public flag falls under the
        // lockdown.
        cancelIf(event, isRepositoryPublicAccessModification(event));
    }

    @EventListener
    public void onRepositoryPermissionGrantRequested(@Nonnull RepositoryPermissionGrantRequestedEvent event)
    {
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    @EventListener
    public void onRepositoryPermissionModificationRequested(@Nonnull RepositoryPermissionModificationRequestedEvent event)
    {
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    @EventListener
    public void onRepositoryPermissionRevocationRequested(@Nonnull RepositoryPermissionRevocationRequestedEvent event)
    {
        cancelIf(event, isPermissionModificationWithoutAffectedUserOrGroup(event));
    }

    private boolean isProjectPublicAccessModification(@Nonnull AbstractProjectModificationEvent event)
    {
        // True only when the flag differs, for example old public true and new public false;
        // keeping the flag false on both sides yields false.
        return event.getOldValue().isPublic() != event.getNewValue().isPublic();
    }

    private boolean isRepositoryPublicAccessModification(@Nonnull AbstractRepositoryModificationEvent event)
    {
        return event.getOldValue().isPublic() != event.getNewValue().isPublic();
    }

    // Changes without a specific user or group affect default (everyone) permissions
    private boolean isPermissionModificationWithoutAffectedUserOrGroup(@Nonnull PermissionEvent event)
    {
        // Naming either a user or a group makes this false, so such requests are never cancelled
        // by these listeners.
        return event.getAffectedUser() == null && event.getAffectedGroup() == null;
    }

    private void cancelIf(@Nonnull CancelableEvent event, boolean condition)
    {
        // The && short-circuits, so the lockdown service is asked only about requests that fall
        // under the lockdown.
        if (condition && !lockdownService.isAllowed())
        {
            // The I18nService resolves the text shown to the user from the
            // permissions-lockdown.denied key.
            event.cancel(i18nService.createKeyedMessage("permissions-lockdown.denied"));
        }
    }
}
