// Stand-in for Glance's modifier (androidx.glance.GlanceModifier); nothing is measured, so it
// carries nothing.
package androidx.glance

interface GlanceModifier {
    companion object : GlanceModifier
}
