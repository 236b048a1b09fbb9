/*
 * Retrofit asks get about each API method; for LiveData return types it makes a
 * LiveDataCallAdapter, whose adapt wraps the Call in a LiveData that enqueues it from onActive and
 * posts the outcome from the callback.
 */
package com.fenbenix.com.net.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets YSLoginApi's methods return LiveData&lt;YSApiResponse&lt;T&gt;&gt;: the call is sent when the
 * LiveData first gets an active observer, and its answer (or a failed YSApiResponse carrying the
 * error) is posted once.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so the next factory
        // is tried.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // The LiveData's type argument is what the converter parses, e.g. YSApiResponse<YSTagInfo>
        // for LiveData<YSApiResponse<YSTagInfo>>; a raw LiveData falls back to the raw envelope.
        Type bodyType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : YSApiResponse.class;
        return new LiveDataCallAdapter<>(bodyType);
    }

    static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public LiveData<R> adapt(@NonNull Call<R> call) {
            return new LiveData<R>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // Only the first activation sends; later activations send nothing, and new
                    // observers get the value already posted.
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                            // A 2xx answer with a body is passed on as is; a 2xx without a body,
                            // such as 204, becomes a failure with that code.
                            if (response.isSuccessful() && response.body() != null) {
                                postValue(response.body());
                            } else {
                                postValue(failure(response.code(), response.message()));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                            // No HTTP answer at all: code -1, and a throwable without a message
                            // gives the text "null".
                            postValue(failure(-1, String.valueOf(t.getMessage())));
                        }
                    });
                }
            };
        }

        @SuppressWarnings("unchecked")
        private R failure(int code, String message) {
            return (R) new YSApiResponse<>(code, message);
        }
    }
}
