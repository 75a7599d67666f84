/*
 * Pairs each love-test question with a numeric edit type and its prompt.
 */
package member.profile.lovetest

/**
 * 恋爱测试问题：编辑类型与对应标题
 */
enum class LoveTestQuestion(var editType: Int, var infoTitle: String) {
    /**
     * Edit types run from 1 to 7 in declaration order.
     */
    LOVES_TEST_DECLARATION(1, "你会怎么对待你的恋人？"), LOVES_TEST_HOMETOWN(2, "你的家乡？"), LOVES_TEST_WORK(3, "你从事什么工作？"), LOVES_TEST_FEELING(
        4, "你的期待的感情？"
    ),
    LOVES_TEST_INNER(5, "你的内心世界？"), LOVES_TEST_THINGS_WHIT_PARTNER(6, "想和恋人在一起做的事？"), LOVES_TEST_HOBBY(7, "你的爱好兴趣？")
}
