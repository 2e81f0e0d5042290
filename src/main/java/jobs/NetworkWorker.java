/*
 * Each strategy call builds a new InstantPushAckHandleStrategy from the ack id plus the url, uid,
 * network component and reporter fixed at construction. Unlike DelegatingWorker, it hands nothing
 * to an enqueuer.
 */
package jobs;

import app.api.MetricaReporter;
import app.cards.model.SortableNamedItem;

import instant.InstantPushAckHandleStrategy;

import net.NetworkComponent;

import work.Worker;

/**
 * Acknowledges a push at once with a request to the push backend.
 */
public final class NetworkWorker implements Worker {
    public final String url;
    public final String uid;
    public final NetworkComponent networkComponent;
    public final MetricaReporter metricaDelegate;

    public NetworkWorker(String url, String uid, NetworkComponent networkComponent, MetricaReporter metricaDelegate) {
        this.url = url;
        this.uid = uid;
        this.networkComponent = networkComponent;
        this.metricaDelegate = metricaDelegate;
    }

    /**
     * Calls with the same ack id still get separate strategy objects.
     */
    @Override
    public final SortableNamedItem strategy(String ackId) {
        return new InstantPushAckHandleStrategy(ackId, url, uid, networkComponent, metricaDelegate);
    }
}
