package util

import java.util.Locale

/** A lite_data_necessity value of the backend ("optional", ...) as the name of its state; null stays null. */
fun String?.toLiteDataValue(): String? = this?.uppercase(Locale.US)
