package app.http;

import is.e_2;

import network.HttpCall;
import network.HttpResponse;

/**
 * {@link HttpCall} implementation backed by an {@link e_2}.
 */
public class CallWrapper implements HttpCall {

    public static HttpCall wrap(e_2 call) {
        return new CallWrapper(call);
    }

    private final e_2 call;

    CallWrapper(e_2 call) {
        this.call = call;
    }

    /**
     * Runs the call synchronously and wraps its result, giving a new ResponseWrapper on each
     * execute.
     */
    @Override
    public HttpResponse execute() {
        return ResponseWrapper.wrap(this.call.z());
    }
}
