// Stand-in for Hilt's @AndroidEntryPoint (dagger.hilt.android): inert here, since the
// Application hands the activities their dependencies.
package dagger.hilt.android

@Target(AnnotationTarget.CLASS)
annotation class AndroidEntryPoint
