package app.qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws [content] as a QR code of [size] x [size] pixels in [color] on white. */
class QrCodeGenerator(private val content: String, private val size: Int) {

    var color: Int = Color.BLACK

    /** The QR code with a quiet zone of about [margin] pixels (at least one module). */
    fun generate(margin: Float): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to maxOf(1, (margin / 4).toInt()))
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) color else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
