/*
 * Callback with no arguments that reports a click on an adapter item.
 */
package khee.app.vidya.fees

interface AdapterItemClick {
  fun OnAdapterItemClick()
}
