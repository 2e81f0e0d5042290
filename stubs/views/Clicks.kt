// Stand-in for the view DSL's click extension under its shrunk package.
package views

import android.view.View

fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }
