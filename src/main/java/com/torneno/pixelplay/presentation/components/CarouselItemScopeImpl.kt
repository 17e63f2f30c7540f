package com.torneno.pixelplay.presentation.components

/** The receiver of a carousel item's content. */
class CarouselItemScopeImpl
