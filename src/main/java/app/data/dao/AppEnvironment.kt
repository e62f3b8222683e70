package app.data.dao

/** The stored exhibitors (bravano, favorites_bravano). */
typealias AppEnvironment = com.selderia.techne_summit.database.dao.FavoriteDao
