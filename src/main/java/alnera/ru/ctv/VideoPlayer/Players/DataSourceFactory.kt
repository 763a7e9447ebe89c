/*
 * Builds the player's DataSource.Factory. DefaultDataSource chooses a source by URI scheme and
 * hands network URIs to OkHttpStreamDataSource, a small HTTP source built on the given
 * OkHttpClient. That source follows the DataSource lifecycle: open sends one blocking request and
 * returns the expected byte count, read returns bytes until that count or the body runs out, and
 * close releases the response. Its response, stream, uri and bytesRemaining fields carry this
 * state between calls, and closeQuietly resets them.
 */
package alnera.ru.ctv.VideoPlayer.Players

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.io.InputStream

/**
 * Data sources of the player. Network requests go through the app's OkHttp client, so its
 * interceptors, cookies and timeouts apply to streams too.
 */
object DataSourceFactory {

    @JvmStatic
    fun getOkHttpDataSourceFactory(context: Context, okHttpClient: OkHttpClient): DataSource.Factory {
        // The lambda runs once for each data source created, so each source gets a new
        // OkHttpStreamDataSource while all of them share the one client.
        return DefaultDataSource.Factory(context, DataSource.Factory { OkHttpStreamDataSource(okHttpClient) })
    }

    /**
     * Reads one DataSpec over HTTP: the range goes in a Range header, and a non-2xx answer fails
     * with InvalidResponseCodeException carrying the code.
     */
    private class OkHttpStreamDataSource(private val client: OkHttpClient) : BaseDataSource(true) {
        private var response: Response? = null
        private var stream: InputStream? = null
        private var uri: Uri? = null
        /**
         * LENGTH_UNSET marks an unknown length. In that state read does not limit how much it asks
         * the stream for and does not count down.
         */
        private var bytesRemaining = C.LENGTH_UNSET.toLong()

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri
            // transferInitializing comes before the request and transferStarted only after a
            // successful answer, matching the order BaseDataSource's transfer listeners expect.
            transferInitializing(dataSpec)
            val builder = Request.Builder().url(dataSpec.uri.toString())
            dataSpec.httpRequestHeaders.forEach { (name, value) -> builder.header(name, value) }
            // A Range header is sent only when the request does not cover the whole resource.
            // Position 100 with length 50 gives "bytes=100-149"; position 100 with unknown length
            // gives "bytes=100-".
            if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
                val end = if (dataSpec.length != C.LENGTH_UNSET.toLong()) (dataSpec.position + dataSpec.length - 1).toString() else ""
                builder.header("Range", "bytes=${dataSpec.position}-$end")
            }
            val call = try {
                client.newCall(builder.build()).execute()
            } catch (e: IOException) {
                // Wrapping the IOException as an open-type HttpDataSourceException lets the player
                // treat it as a network error on opening.
                throw HttpDataSource.HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
            }
            response = call
            if (!call.isSuccessful) {
                // The error body is read before the response is closed, because it cannot be read
                // afterwards and the exception carries it.
                val body = call.body?.bytes() ?: ByteArray(0)
                val code = call.code
                val message = call.message
                val headers = call.headers.toMultimap()
                // Clearing response here means a later close sees null and does not call
                // transferEnded for a transfer that never started.
                closeQuietly()
                throw HttpDataSource.InvalidResponseCodeException(code, message, null, headers, dataSpec, body)
            }
            val body = call.body!!
            stream = body.byteStream()
            // A 200 answer to a ranged request starts at 0, so the skipped part is read away.
            if (call.code == 200 && dataSpec.position > 0) {
                var toSkip = dataSpec.position
                while (toSkip > 0) {
                    val skipped = stream!!.skip(toSkip)
                    // A skip that makes no progress stops the loop instead of spinning forever.
                    if (skipped <= 0) break
                    toSkip -= skipped
                }
            }
            // For a 200 answer the skipped prefix is taken off the body length. For example, 1000
            // bytes at position 300 leaves 700. A 206 answer's length is used as it is.
            val contentLength = body.contentLength().let { if (call.code == 200 && it >= 0) maxOf(it - dataSpec.position, 0L) else it }
            // A length given in the DataSpec takes priority over the length the server reports.
            bytesRemaining = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length
            else if (contentLength >= 0) contentLength else C.LENGTH_UNSET.toLong()
            transferStarted(dataSpec)
            return bytesRemaining
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            if (length == 0) return 0
            if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
            // Reads are clamped to what remains. For example, 10 remaining bytes and a 4096-byte
            // request read at most 10.
            val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesRemaining).toInt()
            val read = stream?.read(buffer, offset, toRead) ?: -1
            if (read == -1) return C.RESULT_END_OF_INPUT
            // The count is kept only for a known length, so that reaching zero ends the input on
            // the next read.
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
            bytesTransferred(read)
            return read
        }

        override fun getUri(): Uri? = uri

        override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

        /**
         * transferEnded is called only when open got as far as a successful response, pairing it
         * with transferStarted.
         */
        override fun close() {
            if (response != null) {
                closeQuietly()
                transferEnded()
            }
            uri = null
        }

        private fun closeQuietly() {
            try {
                stream?.close()
            } catch (_: IOException) {
            }
            // Closing the response frees the connection, and the fields are cleared so that
            // another close does nothing.
            response?.close()
            stream = null
            response = null
        }
    }
}
