package com.google.sdk_bmik

/**
 * Orders loaded open ads by priority, highest first ([OpenAdsPriorityComparator4]).
 */
class OpenAdsItemComparator : Comparator<Any?> by OpenAdsPriorityComparator4()
