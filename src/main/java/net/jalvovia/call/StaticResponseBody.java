/*
 * Response body whose media type, length and data source are fixed at construction. Each accessor
 * returns the stored value unchanged, so repeated calls give back the same source object.
 */
package net.jalvovia.call;

import buffers.DataSource;

/**
 * Response body with a fixed media type, length and source.
 */
public final class StaticResponseBody extends ResponseBody {

    public final DataSource bodySource;

    public final long length;

    public final MediaType mediaType;

    public StaticResponseBody(MediaType mediaType, long length, DataSource bodySource) {

        this.mediaType = mediaType;
        this.length = length;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final DataSource source() {
        return bodySource;
    }
}
