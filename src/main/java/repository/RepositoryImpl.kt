package repository

/** The Koin definitions build and look up the translation repository under this name. */
typealias RepositoryImpl = TranslateDependencies
