package app.util

import com.evneren.amg4d.common.model.Num
import java.text.DecimalFormat

/** The amount with thousands separators and two decimals, e.g. 1,234.50. */
fun Num.format(): String = DecimalFormat("#,##0.00").format(toDouble())
