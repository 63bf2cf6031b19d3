/*
 * Parses a JSON rule into a tree of Node objects and evaluates it against one answer value; for
 * example, {"$and":[{"$gte":["$data_item_value",1]},{"$lte":["$data_item_value",10]}]} accepts 1
 * through 10. The constructors parse once and keep the tree in parse_tree. evaluate walks the tree
 * with all eight operators, while evaluate_rules accepts only $eq or $and at the root.
 * getErrorMessage picks a localized ErrorVo from the root operator and the isDataBoundaryFlexible
 * flag. Parsing checks only the JSON shape, so unknown operators and wrong operand counts surface
 * as exceptions during evaluation.
 */
package com.evrezo.platform.data.models.ticketExecution.utils;

import android.content.Context;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CondExpression {


    /** operators */
    private static final JsonElement EQ = new JsonPrimitive("$eq");
    /**
     * Operators are matched by JsonPrimitive equality with these string primitives, so a rule key
     * must be spelled exactly, for example "$eq".
     */
    private static final JsonElement NE = new JsonPrimitive("$ne");
    private static final JsonElement GT = new JsonPrimitive("$gt");
    private static final JsonElement GTE = new JsonPrimitive("$gte");
    private static final JsonElement LT = new JsonPrimitive("$lt");
    private static final JsonElement LTE = new JsonPrimitive("$lte");
    private static final JsonElement OR = new JsonPrimitive("$or");
    private static final JsonElement AND = new JsonPrimitive("$and");

    /** literals */
    private static final JsonElement DATA_ITEM_VALUE = new JsonPrimitive("$data_item_value");


    /**
     * Root of the parsed rule, set by each constructor; after a successful construction it is
     * never null.
     */
    private Node parse_tree = null;
    /**
     * Consulted only for range messages: true, the default kept by the one-argument constructor,
     * picks msg_answer_outside_range, and false picks msg_answer_outside_range_force.
     */
    private boolean isDataBoundaryFlexible = true;


    /**
     * An operator node holds the operator name as a string primitive plus a list of children; a
     * leaf holds the JSON primitive itself and leaves children null.
     */
    class Node {

        public JsonElement value;
        public List<Node> children = null;

        public Node(JsonElement v) {
            value = v;
        }
    }


    public CondExpression(JsonObject rule) throws Exception {
        parse_tree = parse_expression(rule);
    }

    public CondExpression(JsonObject rule, boolean isDataBoundaryFlexible) throws Exception {
        parse_tree = parse_expression(rule);
        this.isDataBoundaryFlexible = isDataBoundaryFlexible;
    }

    /**
     * Chooses the message from the root operator only: $and gives a range message, $or, $eq and
     * $ne give the exact-answer message, and any other root, such as $gte, gives a range message.
     * The root value is always a string, because the constructors parse a JsonObject.
     */
    public ErrorVo getErrorMessage(Context context) {
        if (parse_tree.value.getAsString().equals("$and")) {
            for (int i = 0; i < parse_tree.children.size(); i++) {
                for (int j = 0; j < parse_tree.children.get(i).children.size(); j++) {
                    if (parse_tree.children.get(i).value.getAsString().contains("$gt"))
                        parse_tree.children.get(i).children.get(1).value.getAsDouble();

                    if (parse_tree.children.get(i).value.getAsString().contains("$lt"))
                        parse_tree.children.get(i).children.get(1).value.getAsDouble();
                }
            }
            return returnErrorMessage(context, false);
        } else if (parse_tree.value.getAsString().equals("$or")
                || parse_tree.value.getAsString().equals("$eq")
                || parse_tree.value.getAsString().equals("$ne")) {
            return returnErrorMessage(context, true);
        } else {
            return returnErrorMessage(context, false);
        }
    }

    /**
     * An exact-answer request ignores isDataBoundaryFlexible; only range messages depend on it,
     * and only the flexible one passes true as ErrorVo's second argument.
     */
    private ErrorVo returnErrorMessage(Context context, boolean isExactAnswerNeeded) {
        if (isExactAnswerNeeded) {
            return new ErrorVo(context.getString(R.string.msg_answer_not_exact), false);
        }
        if (isDataBoundaryFlexible) {
            return new ErrorVo(context.getString(R.string.msg_answer_outside_range), true);
        }
        return new ErrorVo(context.getString(R.string.msg_answer_outside_range_force), false);
    }

    /**
     * Recursive descent: a primitive becomes a leaf, and an object with exactly one key becomes an
     * operator node whose children are the parsed elements of that key's array. For
     * {"$gt":["$data_item_value",5]} this yields Node("$gt") with the leaves "$data_item_value"
     * and 5. An empty or multi-key object throws; a JSON array or JSON null where an expression is
     * expected reaches the final throw; a key whose value is not an array fails in getAsJsonArray.
     */
    public Node parse_expression(JsonElement je) throws Exception {

        if (je.isJsonPrimitive()) {
            return new Node(je);
        }

        if (je.isJsonObject()) {
            JsonObject jo = je.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = jo.entrySet();
            if (entries.size() != 1)
                throw new Exception("There can only be one element in a dictionary expression");

            Iterator<Map.Entry<String, JsonElement>> itr = entries.iterator();
            if (itr.hasNext()) {
                Map.Entry<String, JsonElement> entry = itr.next();
                Node node = new Node(new JsonPrimitive(entry.getKey()));
                node.children = new LinkedList<Node>();
                JsonArray children = entry.getValue().getAsJsonArray();
                for (JsonElement child : children) {
                    node.children.add(parse_expression(child));
                }

                return node;
            }
        }

        throw new Exception("Unable to parse expression");
    }

    /**
     * Full evaluation: every operator is allowed at any depth, and $eq and $ne use JsonPrimitive
     * equality.
     */
    public boolean evaluate(JsonPrimitive data_item_value) throws Exception {
        return evaluate_expression(parse_tree, data_item_value);
    }

    /**
     * Only the root goes through evaluate_rules_expression; an $and root evaluates its children
     * with evaluate_expression, so a nested $eq uses the equality form in evaluate_eq, not the
     * numeric one.
     */
    public boolean evaluate_rules(JsonPrimitive data_item_value) throws Exception {
        return evaluate_rules_expression(parse_tree, data_item_value);
    }

    /**
     * Dispatches on the node's value; a leaf that reaches here, such as a bare 5 directly inside
     * $and, matches no operator and throws.
     */
    private boolean evaluate_expression(Node node, JsonPrimitive data_item_value) throws Exception {

        if (node.value.equals(EQ)) {
            return evaluate_eq(node, data_item_value);
        } else if (node.value.equals(NE)) {
            return evaluate_ne(node, data_item_value);
        } else if (node.value.equals(GT)) {
            return evaluate_gt(node, data_item_value);
        } else if (node.value.equals(GTE)) {
            return evaluate_gte(node, data_item_value);
        } else if (node.value.equals(LT)) {
            return evaluate_lt(node, data_item_value);
        } else if (node.value.equals(LTE)) {
            return evaluate_lte(node, data_item_value);
        } else if (node.value.equals(AND)) {
            return evaluate_and(node, data_item_value);
        } else if (node.value.equals(OR)) {
            return evaluate_or(node, data_item_value);
        } else {
            throw new Exception("Unexpected operator: " + node.value + " data_item_value " + GsonUtil.get().toJson(data_item_value));
        }

    }

    /**
     * Accepts only $eq, compared numerically, or $and at this level; any other root operator
     * throws.
     */
    private boolean evaluate_rules_expression(Node node, JsonPrimitive data_item_value) throws Exception {

        if (node.value.equals(EQ)) {
            return evaluate_eq_rules(node, data_item_value);
        } else if (node.value.equals(AND)) {
            return evaluate_and(node, data_item_value);
        } else {
            throw new Exception("Unexpected operator: " + node.value + " data_item_value " + GsonUtil.get().toJson(data_item_value));
        }

    }

    /**
     * Returns true at the first true child; a missing or empty child list throws instead of
     * yielding false.
     */
    private boolean evaluate_or(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() < 1)
            throw new Exception("ErrorVo: An '$or' expression must have at least one element");

        for (Node child : node.children) {
            if (evaluate_expression(child, data_item_value) == true)
                return true;
        }

        return false;
    }

    /**
     * Returns false at the first false child; a missing or empty child list throws instead of
     * yielding true.
     */
    private boolean evaluate_and(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() < 1)
            throw new Exception("ErrorVo: An '$and' expression must have at least one element");

        for (Node child : node.children) {
            if (evaluate_expression(child, data_item_value) == false)
                return false;
        }

        return true;
    }

    private boolean evaluate_eq(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: An '$eq' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        // The first operand must be the "$data_item_value" literal, so a rule never compares two
        // constants.
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$eq' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;

        // Gson's JsonPrimitive equality never equates a string with a number, so answer "5"
        // against rule value 5 gives false.
        return data_item_value.equals(value);
    }

    private boolean evaluate_eq_rules(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: An '$eq' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$eq' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;

        // Both sides go through getAsDouble, so answer "5" and rule value 5 match here (5.0 ==
        // 5.0), unlike evaluate_eq; a non-numeric string on either side throws
        // NumberFormatException.
        return value.getAsDouble() == data_item_value.getAsDouble();
    }

    private boolean evaluate_ne(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: A '$ne' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$ne' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;

        // Exact negation of the equality in evaluate_eq, so answer "5" against rule value 5 counts
        // as not equal.
        return !data_item_value.equals(value);
    }

    private boolean evaluate_gt(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: A '$gt' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$gt' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;
        JsonPrimitive p;
        // The threshold is read as text, stripped of double-quote characters and parsed as a
        // double, so 10 and "10" both become 10.0. Text that does not parse, such as abc or true,
        // stays a string primitive and ends in the numeric-only exception below.
        String source = value.getAsString().replace("\"", "");
        try {
            p = new JsonPrimitive(Double.valueOf(source));
        } catch (Exception e) {
            p = new JsonPrimitive(source);
        }

        if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            if (data_item_value.isNumber()) {
                // The answer must be a JSON number; a numeric string such as "7" throws. Both
                // sides are compared as double.
                return data_item_value.getAsDouble() > p.getAsDouble();
            } else {
                throw new Exception("ErrorVo: '$gt' expression is valid only for numeric values");
            }
        }

        // Reached when the threshold did not parse as a number.
        throw new Exception("ErrorVo: '$gt' expression is valid only for numeric values");
    }

    private boolean evaluate_gte(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: A '$gte' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$gte' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;
        JsonPrimitive p;
        // Threshold parsing matches evaluate_gt; with threshold 10, answer 10 passes here but
        // fails $gt.
        String source = value.getAsString().replace("\"", "");
        try {
            p = new JsonPrimitive(Double.valueOf(source));
        } catch (Exception e) {
            p = new JsonPrimitive(source);
        }

        if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            if (data_item_value.isNumber()) {
                // Double comparison and the numeric-answer requirement work the same way as in $gt.
                return data_item_value.getAsDouble() >= p.getAsDouble();
            } else {
                throw new Exception("ErrorVo: '$gte' expression is valid only for numeric values");
            }
        }

        throw new Exception("ErrorVo: '$gte' expression is valid only for numeric values");
    }

    private boolean evaluate_lt(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: A '$lt' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$lt' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;
        JsonPrimitive p;
        // Threshold parsed as in evaluate_gt, and the answer must be a JSON number; threshold 10
        // with answer 9.5 gives true.
        String source = value.getAsString().replace("\"", "");
        try {
            p = new JsonPrimitive(Double.valueOf(source));
        } catch (Exception e) {
            p = new JsonPrimitive(source);
        }

        if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            if (data_item_value.isNumber()) {
                return data_item_value.getAsDouble() < p.getAsDouble();
            } else {
                throw new Exception("ErrorVo: '$lt' expression is valid only for numeric values");
            }
        }

        throw new Exception("ErrorVo: '$lt' expression is valid only for numeric values");
    }

    private boolean evaluate_lte(Node node, JsonPrimitive data_item_value) throws Exception {
        if (node.children == null || node.children.size() != 2)
            throw new Exception("ErrorVo: A '$lte' expression must have exactly two elements");

        Node first = node.children.get(0);
        JsonElement val = first.value;
        if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString() || !val.equals(DATA_ITEM_VALUE))
            throw new Exception("ErrorVo: first element of '$lte' expression must be '$dataItemValue' for evaluatable expressions");

        Node second = node.children.get(1);
        JsonElement value = second.value;
        JsonPrimitive p;
        // Same parsing, but the bound is inclusive, so threshold 10 with answer 10 passes here but
        // fails $lt.
        String source = value.getAsString().replace("\"", "");
        try {
            p = new JsonPrimitive(Double.valueOf(source));
        } catch (Exception e) {
            p = new JsonPrimitive(source);
        }

        if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            if (data_item_value.isNumber()) {
                return data_item_value.getAsDouble() <= p.getAsDouble();
            } else {
                throw new Exception("ErrorVo: '$lte' expression is valid only for numeric values");
            }
        }

        throw new Exception("ErrorVo: '$lte' expression is valid only for numeric values");
    }
}
