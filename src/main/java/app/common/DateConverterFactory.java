/*
 * Lets Retrofit turn Date parameters into strings of epoch milliseconds; returning null for any
 * other type tells Retrofit to try its next factory.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert Date to String(milliseconds)
 */
public final class DateConverterFactory extends Converter.Factory {
    public DateConverterFactory() {
    }

    @Override
    public Converter<Date, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact Date class matches, so a subclass type does not get this converter.
        return Intrinsics.areEqual(type, Date.class) ? new DateConverter() : null;
    }

    public static final class DateConverter implements Converter<Date, String> {
        @Override
        public String convert(Date value) {
            // A Date one second after the epoch, for example, becomes "1000".
            return String.valueOf(value.getTime());
        }

    }
}
