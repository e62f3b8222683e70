/*
 * Final holder exposing one RequestHolder through a final public field.
 */
package app.service;

import net.garrobex.RequestHolder;

public final class ServiceHolder {

    final public RequestHolder service;

    public ServiceHolder(RequestHolder data) {
        service = data;
    }
}
