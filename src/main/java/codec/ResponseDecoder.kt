package codec

import util.Utils

object ResponseDecoder {
    /** The config answer is Base64 text. */
    fun decode(body: String?): String? = body?.let { Utils.decode(it) }
}
