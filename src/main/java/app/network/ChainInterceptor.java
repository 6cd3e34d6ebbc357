package app.network;

import java.io.EOFException;
import k0.l0_2;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Mode 0 lets a {@link ClientFactory.RequestCustomizer} edit each request,
 * mode 1 hands a copy of each response body to a {@link ClientFactory.ResponseListener}.
 */
public final class ChainInterceptor implements Interceptor {
   public final int mode;
   public final Object target;

   public ChainInterceptor(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) {
      try {
         int mode = this.mode;
         if (mode != 0) {
            if (mode != 1) {
               throw null;
            }
            Intrinsics.checkNotNullParameter(chain, "chain");
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Response originalResponse = realChain.proceed(realChain.f);
            if (!((ClientFactory.ResponseListener) target).skipBody(originalResponse.g)) {
               ResponseBody originalResponseBody = originalResponse.h;
               if (originalResponseBody != null && originalResponseBody.contentLength() >= 0L) {
                  long contentLength = originalResponseBody.contentLength();
                  ResponseBody responseBody = originalResponse.h;
                  Intrinsics.checkNotNull(responseBody);
                  BufferedSource bodySource = responseBody.source().peek();
                  Buffer clonedBuffer = new Buffer();
                  bodySource.g(contentLength);
                  long remaining = Math.min(contentLength, bodySource.h().c);
                  Intrinsics.checkNotNullParameter(bodySource, "source");
                  long bytesReadOrError;
                  for (; remaining > 0L; remaining -= bytesReadOrError) {
                     bytesReadOrError = bodySource.read(clonedBuffer, remaining);
                     if (bytesReadOrError == -1L) {
                        throw new EOFException();
                     }
                  }
                  MediaType contentType = originalResponse.h.contentType();
                  long size = clonedBuffer.c;
                  Intrinsics.checkNotNullParameter(clonedBuffer, "$this$asResponseBody");
                  l0_2 bodyForConsumer = new l0_2(clonedBuffer, contentType, size);
                  Throwable listenerError = null;
                  try {
                     ((ClientFactory.ResponseListener) target).onBody(bodyForConsumer);
                  } catch (Throwable error) {
                     listenerError = error;
                  }
                  Throwable failure;
                  if (listenerError == null) {
                     try {
                        i0.a.t.a.f(bodyForConsumer, null);
                        return originalResponse;
                     } catch (Throwable error) {
                        failure = error;
                     }
                  } else {
                     try {
                        i0.a.t.a.f(bodyForConsumer, listenerError);
                        failure = listenerError;
                     } catch (Throwable error) {
                        failure = error;
                     }
                  }
                  i0.a.t.a.j(failure);
               }
            }
            return originalResponse;
         }
         Intrinsics.checkNotNullParameter(chain, "chain");
         RealInterceptorChain realChain = (RealInterceptorChain) chain;
         Request request = realChain.f;
         Request.Builder pp = new Request.Builder(request);
         ((ClientFactory.RequestCustomizer) target).customize(pp);
         return realChain.proceed(pp.build());
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
