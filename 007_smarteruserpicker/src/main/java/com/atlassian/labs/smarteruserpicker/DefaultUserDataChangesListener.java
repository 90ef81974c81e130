package com.atlassian.labs.smarteruserpicker;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.user.UserEvent;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Keeps the search service's index current: builds it when the plug-in starts and again on every
 * user event, which it listens for until the plug-in stops.
 */
public class DefaultUserDataChangesListener implements UserDataChangesListener, InitializingBean, DisposableBean
{
    private final EventPublisher eventPublisher;
    private final SmarterUserPickerSearchService searchService;

    public DefaultUserDataChangesListener(final EventPublisher eventPublisher, final SmarterUserPickerSearchService searchService)
    {
        this.eventPublisher = eventPublisher;
        this.searchService = searchService;
    }

    @Override
    public void afterPropertiesSet()
    {
        eventPublisher.register(this);
        searchService.buildIndex();
    }

    @Override
    public void destroy()
    {
        eventPublisher.unregister(this);
    }

    @EventListener
    @Override
    public void onUserEvent(final UserEvent userEvent)
    {
        searchService.buildIndex();
    }
}
