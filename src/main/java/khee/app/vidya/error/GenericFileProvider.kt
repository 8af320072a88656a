/*
 * Declares an empty FileProvider subclass, so it inherits all of FileProvider's behaviour.
 */
package khee.app.vidya.error

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
