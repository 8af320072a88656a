/*
 * Marker interface that adds no members to Serializable.
 */
package khee.app.vidya.network

import java.io.Serializable

interface NetworkListener : Serializable
