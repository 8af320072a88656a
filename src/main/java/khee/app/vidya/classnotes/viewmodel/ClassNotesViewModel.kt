/*
 * Declares a ViewModel for class notes that holds no state or behaviour.
 */
package khee.app.vidya.classnotes.viewmodel

import androidx.lifecycle.ViewModel

class ClassNotesViewModel : ViewModel()
