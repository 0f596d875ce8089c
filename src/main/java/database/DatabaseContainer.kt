package database

/** The Koin definitions register the phrasebook database helper under this name. */
typealias DatabaseContainer = AppDaoHolder
