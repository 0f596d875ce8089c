package base

/** Marks the pages of the phrase sentences pager, so the screen can tell them from other fragments. */
interface BaseFragment
