/*
 * Holds the single connector given at construction; the field is final, so it never changes.
 */
package services;

import connector.ServiceConnector;

/**
 * Talks to the app's services through one connector.
 */
public final class ServiceClient {
    public final ServiceConnector connector;

    public ServiceClient(ServiceConnector connector) {
        this.connector = connector;
    }
}
