/*
 * Empty view model with no state; FirebaseLoginFragment fetches it scoped to itself.
 */
package com.evnono.firebase.auth.phone

import androidx.lifecycle.ViewModel

class FirebaseLoginViewModel: ViewModel()
