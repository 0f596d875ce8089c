package com.google.sdk_bmik

/**
 * Orders loaded open ads by priority, highest first ([OpenAdsPriorityComparator4]).
 */
class OpenAdsLoadedItemComparator : Comparator<Any?> by OpenAdsPriorityComparator4()
