package reactive;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Return type of the rx endpoints in ApiService: an rx Observable of the parsed response.
 * Retrofit builds it through {@link Factory}, which hands the call on to the RxJava adapter.
 */
public class ApiCall<T> extends Observable<T> {

    protected ApiCall(OnSubscribe<T> f) {
        super(f);
    }

    /**
     * CallAdapter factory for ApiCall return types; added where ApiServiceFactory builds Retrofit.
     */
    public static class Factory extends CallAdapter.Factory {

        private final CallAdapter.Factory delegate;

        public Factory(CallAdapter.Factory delegate) {
            this.delegate = delegate;
        }

        @Override
        public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{bodyType};
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Object>> rx =
                    (CallAdapter<Object, Observable<Object>>) delegate.get(observableType, annotations, retrofit);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return rx.responseType();
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<Object>(rx.adapt(call)::unsafeSubscribe);
                }
            };
        }
    }
}
