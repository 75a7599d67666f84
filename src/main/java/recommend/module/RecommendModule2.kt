/*
 * Declares an empty event model that inherits all behaviour from EventBaseModel.
 */
package recommend.module

import app.common.event.EventBaseModel

class RecommendModule2 : EventBaseModel()
