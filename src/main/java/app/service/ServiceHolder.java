package app.service;

import sync.FilterOptionsDatabase;

public final class ServiceHolder {

    final public FilterOptionsDatabase service;

    public ServiceHolder(FilterOptionsDatabase data) {
        service = data;
    }
}
