package com.obdavex.recommend.recommend.ui

import app.common.model.JsonModel

/**
 * The relationship proposal of a recommended member, as the server sends it.
 */
class RelationshipBean : JsonModel()
