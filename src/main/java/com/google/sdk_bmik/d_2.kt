package com.google.sdk_bmik

/**
 * Short name of the ad load listener that app holders implement; it is [AdLoadListener].
 */
interface d_2 : AdLoadListener
