// Stands for a shrunk intent helper library: an explicit intent to a component, carrying the given extras.
package utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun intentFor(context: Context, cls: Class<*>, extras: Bundle?): Intent =
    Intent(context, cls).apply { if (extras != null) putExtras(extras) }
