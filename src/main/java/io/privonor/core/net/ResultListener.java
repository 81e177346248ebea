/*
 * Generic listener type with no declared methods; ResultDispatcher implements it for HttpResult.
 */
package io.privonor.core.net;

public interface ResultListener<T> {
}
