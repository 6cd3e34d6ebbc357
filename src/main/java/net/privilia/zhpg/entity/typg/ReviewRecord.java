/*
 * Holds one review request and its reply, read from JSON through the Gson field names and date
 * adapter, and carries it between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. CREATOR is what Android uses to
 * rebuild a record from a Parcel. getAttachments parses the single stored attachments string into
 * AttachmentFile values on each call and leaves the stored string as it is. Every field is final,
 * so none is reassigned after construction.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.model.ClientParam;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.privilia.zhpg.utils.GsonDateAdapter;

@Keep
public final class ReviewRecord implements ClientParam, Parcelable {
    /**
     * Status values 1 and 2 each appear under two names, so a raw status alone does not say which
     * name applies.
     */
    public static final int REVIEW_STATUS_ASSESSMENT_REVIEW = 3;
    public static final int REVIEW_STATUS_HANDLED = 2;
    public static final int REVIEW_STATUS_HANDLING = 1;
    public static final int REVIEW_STATUS_MEASUREMENT_REVIEW = 2;
    public static final int REVIEW_STATUS_REJECT = 1;
    public static final int REVIEW_STATUS_UNHANDLED = 0;
    /**
     * Android looks this field up by the name CREATOR when reading a ReviewRecord from a Parcel.
     * The null argument only fills the marker parameter.
     */
    public static final RecordCreator CREATOR = new RecordCreator(null);
    @SerializedName("attachments")
    private final String attachments;
    @SerializedName("createDate")
    @JsonAdapter(GsonDateAdapter.class)
    private final Date createdTime;
    @SerializedName("creator")
    private final String creator;
    @SerializedName("handledType")
    private final int handledType;
    @SerializedName("replyBy")
    private final String handler;
    @SerializedName("createContent")
    private final String request;
    @SerializedName("replyContent")
    private final String result;
    @SerializedName("status")
    private final int status;
    @SerializedName("replyDate")
    @JsonAdapter(GsonDateAdapter.class)
    private final Date updateTime;

    @Override
    public int describeContents() {
        // 0 means that none of the flattened values carries a file descriptor.
        return 0;
    }

    /**
     * Fulfils the Parcelable contract: createFromParcel goes through the marker constructor to the
     * private Parcel constructor.
     */
    public static final class RecordCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ReviewRecord(parcel, (DefaultConstructorMarker) null);
        }

        @Override
        public Object[] newArray(int size) {
            // The array is typed ReviewRecord[], so arrays read from a Parcel have the right
            // element type. Its slots start as null.
            return new ReviewRecord[size];
        }

        public RecordCreator(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A null creator, createdTime or request fails its check at once. handler, updateTime, result
     * and attachments may be null.
     */
    public ReviewRecord(int status, String creator, Date createdTime, String request, String handler, Date updateTime, String result, int handledType, String attachments) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(createdTime, "createdTime");
        Intrinsics.checkNotNullParameter(request, "request");
        this.status = status;
        this.creator = creator;
        this.createdTime = createdTime;
        this.request = request;
        this.handler = handler;
        this.updateTime = updateTime;
        this.result = result;
        this.handledType = handledType;
        this.attachments = attachments;
    }

    public final String getCreator() {
        return this.creator;
    }

    public final Date getCreatedTime() {
        return this.createdTime;
    }

    public final String getRequest() {
        return this.request;
    }

    public final String getHandler() {
        return this.handler;
    }

    public final Date getUpdateTime() {
        return this.updateTime;
    }

    public final String getResult() {
        return this.result;
    }

    public final int getHandledType() {
        return this.handledType;
    }

    public final int getStatus() {
        return this.status;
    }

    // Attachments are stored as a '|'-separated list of URL-encoded file paths.
    public final List<AttachmentFile> getAttachments() {
        try {
            String attachments = this.attachments;
            List<AttachmentFile> list;
            // A null field gives an empty list. Each non-empty part becomes an AttachmentFile whose url
            // keeps the still-encoded text. Example: "docs%2Fa.pdf|b.png" gives (a.pdf, pdf,
            // docs%2Fa.pdf) and (b.png, png, b.png).
            if (attachments != null) {
                String[] delimiters = {"|"};
                Intrinsics.checkNotNullParameter(attachments, "$this$split");
                Intrinsics.checkNotNullParameter(delimiters, "delimiters");
                String delimiter = delimiters[0];
                List parts;
                if ((delimiter.length() != 0 ? 0 : 1) == 0) {
                    // Kotlin's split with limit 0 means no limit and keeps empty parts. So "a||b"
                    // or a trailing '|' produces empty strings, which the loop below skips.
                    parts = StringsKt.split(attachments, new String[]{delimiter}, false, 0);
                } else {
                    Sequence ranges = StringsKt.splitToSequence(attachments, delimiters, false, 0);
                    Intrinsics.checkNotNullParameter(ranges, "$this$asIterable");
                    Iterable rangeIterable = SequencesKt.asIterable(ranges);
                    ArrayList substrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeIterable, 10));
                    parts = substrings;
                    for (String range : (Iterable<String>) rangeIterable) {
                        substrings.add(range);
                    }
                }
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (List<String>) parts) {
                    if (part.isEmpty()) {
                        continue;
                    }
                    // Decoding turns %XX escapes and '+' into characters. A malformed escape
                    // throws IllegalArgumentException, which the catch rethrows unchanged. Only
                    // the decoded text feeds the name and extension.
                    File file = new File(URLDecoder.decode(part, Charsets.UTF_8.name()));
                    // getName keeps what follows the last separator, and getExtension keeps what
                    // follows the last '.' in that name, or "" when there is none. For example,
                    // "docs%2Freport" gives the name report and the extension "".
                    list.add(new AttachmentFile(file.getName(), FilesKt.getExtension(file), part));
                }
            } else {
                list = Collections.emptyList();
                Intrinsics.checkNotNullExpressionValue(list, "Collections.emptyList<Attachment>()");
            }
            return list;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates as it is. The method never returns; its RuntimeException return type only
        // lets callers write throw in front of it.
        throw (T) thrown;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here must match the private Parcel constructor exactly. A new field has
        // to be added at the same position in both.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.status);
        parcel.writeString(this.creator);
        parcel.writeLong(this.createdTime.getTime());
        parcel.writeString(this.request);
        parcel.writeString(this.handler);
        Date date = this.updateTime;
        // 0 stands for a missing update time, and the Parcel constructor maps 0 back to null.
        parcel.writeLong(date != null ? date.getTime() : 0);
        parcel.writeString(this.result);
        parcel.writeInt(this.handledType);
        parcel.writeString(this.attachments);
    }

    private ReviewRecord(Parcel parcel) {
        status = parcel.readInt();
        String creatorValue = parcel.readString();
        // A null creator or request read back becomes "", which keeps these fields non-null, as
        // the public constructor requires.
        creator = creatorValue == null ? "" : creatorValue;
        createdTime = new Date(parcel.readLong());
        String requestValue = parcel.readString();
        request = requestValue != null ? requestValue : "";
        handler = parcel.readString();
        long readLong = parcel.readLong();
        updateTime = readLong != 0L ? new Date(readLong) : null;
        result = parcel.readString();
        handledType = parcel.readInt();
        attachments = parcel.readString();
    }

    /**
     * One parsed attachment: name and extension come from the decoded path, and url is the
     * still-encoded part.
     */
    public static final class AttachmentFile {
        public final String name;
        public final String extension;
        public final String url;

        public AttachmentFile(String name, String extension, String url) {
            this.name = name;
            this.extension = extension;
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            // The same instance is equal at once. Otherwise the other object must be an
            // AttachmentFile whose name, extension and url are all equal, with two nulls counting
            // as equal.
            if (this != obj) {
                if (obj instanceof AttachmentFile) {
                    AttachmentFile other = (AttachmentFile) obj;
                    if (Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.extension, (Object) other.extension) && Intrinsics.areEqual((Object) this.url, (Object) other.url)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as (h(name)*31 + h(extension))*31 + h(url), using 0 for null,
            // which agrees with equals comparing the same three fields.
            String name = this.name;
            int urlHash = 0;
            int nameHash = (name != null ? name.hashCode() : 0) * 31;
            String extension = this.extension;
            int extensionHash = (nameHash + (extension != null ? extension.hashCode() : 0)) * 31;
            String url = this.url;
            if (url != null) {
                urlHash = url.hashCode();
            }
            return extensionHash + urlHash;
        }

        @Override
        public String toString() {
            return new StringBuilder("Attachment(name=").append(name).append(", extension=").append(extension)
                    .append(", url=").append(url).append(")").toString();
        }
    }

    /**
     * Entry point for RecordCreator. The marker is ignored, and the private constructor reads the
     * Parcel.
     */
    public ReviewRecord(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
