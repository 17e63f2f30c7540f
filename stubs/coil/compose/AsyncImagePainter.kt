// Stand-in for coil-compose's AsyncImagePainter (coil.compose): the load states an image reports.
package coil.compose

class AsyncImagePainter private constructor() {
    sealed class State {
        data object Empty : State()
        data object Loading : State()
        data object Success : State()
        data object Error : State()
    }
}
