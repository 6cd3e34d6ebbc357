/*
 * Works as an OkHttp interceptor in one of two modes set at construction. In mode 0 it copies each
 * request into a builder, lets a RequestCustomizer change it, and proceeds with the result. In
 * mode 1 it proceeds first, then gives a ResponseListener a separate buffered copy of the response
 * body, so the caller still reads the full original body. ClientFactory builds one instance per
 * callback it is given.
 */
package app.network;

import java.io.EOFException;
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
   /**
    * Must match the mode: a RequestCustomizer for 0 and a ResponseListener for 1. A mismatch fails
    * with a ClassCastException on the first call.
    */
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
               // Any mode other than 0 or 1 fails here: throwing null raises a
               // NullPointerException.
               throw null;
            }
            Intrinsics.checkNotNullParameter(chain, "chain");
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Response originalResponse = realChain.proceed(realChain.request());
            // The listener sees only the headers at this point, so it can opt out before any body
            // bytes are buffered.
            if (!((ClientFactory.ResponseListener) target).skipBody(originalResponse.headers())) {
               ResponseBody originalResponseBody = originalResponse.body();
               // A length of -1 means the length is unknown, as with chunked bodies. Such bodies
               // are not copied and reach the caller untouched.
               if (originalResponseBody != null && originalResponseBody.contentLength() >= 0L) {
                  long contentLength = originalResponseBody.contentLength();
                  ResponseBody responseBody = originalResponse.body();
                  Intrinsics.checkNotNull(responseBody);
                  // `peek()` reads ahead without consuming the original source, so the bytes
                  // copied here stay available to whoever reads `originalResponse`.
                  BufferedSource bodySource = responseBody.source().peek();
                  Buffer clonedBuffer = new Buffer();
                  // Loads the whole body into the source's buffer, or throws an EOFException if
                  // the stream ends first.
                  bodySource.require(contentLength);
                  // After `require`, the buffer holds at least `contentLength` bytes, so this is
                  // normally `contentLength`. For example, a 500-byte body with 8192 bytes
                  // buffered copies 500.
                  long remaining = Math.min(contentLength, bodySource.getBuffer().size());
                  Intrinsics.checkNotNullParameter(bodySource, "source");
                  long bytesReadOrError;
                  for (; remaining > 0L; remaining -= bytesReadOrError) {
                     bytesReadOrError = bodySource.read(clonedBuffer, remaining);
                     if (bytesReadOrError == -1L) {
                        throw new EOFException();
                     }
                  }
                  MediaType contentType = originalResponse.body().contentType();
                  long size = clonedBuffer.size();
                  Intrinsics.checkNotNullParameter(clonedBuffer, "$this$asResponseBody");
                  // The listener gets its own body over the copied buffer, so closing or fully
                  // reading it leaves the original body alone.
                  ResponseBody bodyForConsumer = ResponseBody.create(contentType, size, clonedBuffer);
                  Throwable listenerError = null;
                  try {
                     ((ClientFactory.ResponseListener) target).onBody(bodyForConsumer);
                  } catch (Throwable error) {
                     listenerError = error;
                  }
                  // Errors from `onBody`, or from closing the copy, are collected here. When both
                  // occur, `closeFinally` attaches the close error to the listener's error.
                  Throwable failure;
                  if (listenerError == null) {
                     try {
                        kotlin.io.CloseableKt.closeFinally(bodyForConsumer, null);
                        return originalResponse;
                     } catch (Throwable error) {
                        failure = error;
                     }
                  } else {
                     try {
                        kotlin.io.CloseableKt.closeFinally(bodyForConsumer, listenerError);
                        failure = listenerError;
                     } catch (Throwable error) {
                        failure = error;
                     }
                  }
                  // The failure is only wrapped in a discarded result object, so control falls
                  // through and the original response is returned.
                  kotlin.ResultKt.createFailure(failure);
               }
            }
            return originalResponse;
         }
         Intrinsics.checkNotNullParameter(chain, "chain");
         RealInterceptorChain realChain = (RealInterceptorChain) chain;
         Request request = realChain.request();
         // `newBuilder` starts from the current request, so the customizer adds to the existing
         // URL, method and headers rather than replacing them.
         Request.Builder pp = request.newBuilder();
         ((ClientFactory.RequestCustomizer) target).customize(pp);
         return realChain.proceed(pp.build());
      } catch (Throwable undeclared) {
         // Passes any throwable, checked or not, to the caller unchanged instead of wrapping it.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as-is and the return
      // type is never produced.
      throw (T) thrown;
   }
}
