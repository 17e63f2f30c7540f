// Stand-in for Glance's colour from a resource (androidx.glance.unit); nothing is drawn.
package androidx.glance.unit

class ResourceColorProvider(val resId: Int)
