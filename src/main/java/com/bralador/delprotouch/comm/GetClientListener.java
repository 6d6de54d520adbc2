/*
 * Generic read callback: onSuccess gets the result list, and onError gets an int description such
 * as a string resource id.
 */
package com.bralador.delprotouch.comm;

import java.util.List;

public interface GetClientListener<T> {

    void onSuccess(List<T> result);
    void onError(int resDescription);

}
