/*
 * Turns an image into a DecodeResult through one of two paths, chosen by the constructor used.
 * kind 0 hands the whole loader to decodeWithBitmapFactory, and kind 1 decodes the ImageDecoder
 * source. Both paths hold a permit of the shared semaphore while decoding, so concurrent decodes
 * never exceed its permits. resource holds the decoder config for kind 0 and the closeable for
 * kind 1.
 */
package app.image

import android.graphics.ImageDecoder
import app.bitmap.BitmapImage
import app.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Decodes while holding a permit of [parallelismLock].
 * [kind] 0 decodes an [ImageSource]; [kind] 1 decodes an [ImageDecoder.Source] and closes [resource] afterwards.
 */
class BitmapSourceLoader : Decoder {

    val kind: Int
    val source: Any
    val options: Options
    val parallelismLock: Semaphore
    val resource: Any

    constructor(source: ImageSource, options: Options, parallelismLock: Semaphore, config: DecoderConfig) {
        this.kind = 0
        this.source = source
        this.options = options
        this.parallelismLock = parallelismLock
        this.resource = config
    }

    constructor(source: ImageDecoder.Source, closeable: AutoCloseable, options: Options, parallelismLock: Semaphore) {
        this.kind = 1
        this.source = source
        this.resource = closeable
        this.options = options
        this.parallelismLock = parallelismLock
    }

    override suspend fun decode(): DecodeResult = when (kind) {
        0 -> parallelismLock.withPermit {
            // runInterruptible runs the blocking decode so that a cancelled coroutine interrupts
            // its thread.
            runInterruptible { decodeWithBitmapFactory(this) }
        }
        else -> parallelismLock.withPermit {
            // This cast holds only for objects built by the ImageDecoder constructor, the only one
            // that sets kind 1.
            val closeable = resource as AutoCloseable
            // use closes the resource whether decoding returns or throws.
            closeable.use {
                var isSampled = false
                // The header listener runs during decodeBitmap, so isSampled is set before the
                // result below is built.
                val bitmap = ImageDecoder.decodeBitmap(source as ImageDecoder.Source) { decoder, info, _ ->
                    isSampled = configureDecoder(this, decoder, info)
                }
                DecodeResult(BitmapImage(bitmap, true), isSampled)
            }
        }
    }
}
