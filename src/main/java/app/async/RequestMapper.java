/*
 * Submits a request and delivers its Response later through a Promise.
 */
package app.async;

public interface RequestMapper {
    Promise<Response> enqueue(Request request);
}
