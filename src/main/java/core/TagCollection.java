/*
 * Splits a string into the regions enclosed by pairs of opening and closing markers, building a
 * tree of TagCollection nodes. Each KeyValue holds an opening marker in name and its closing
 * marker in value. InnerLoad repeatedly jumps to the earliest marker ahead of index, stacks
 * openings and, on a closing marker, cuts out the text since the matching opening. Only outermost
 * regions become direct children; each child parses its own text again, so nested regions appear
 * one level down. index, tagCache and tagStack are per-instance state shared by the anonymous
 * selectors.
 */
package core;

import core.linq.Selector;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class TagCollection {
    public String content;
    public KeyValue tagPair;
	  public CoreList<TagCollection> tags;

    public TagCollection(){
        tags = new CoreList<TagCollection>();
    }

    public TagCollection(String value, KeyValueCollection tagNames, boolean includeTags) {
        content= value;
        tags = InnerLoad(value, tagNames, includeTags);
    }
    public TagCollection(String value, String... tagNames){
        this(value, new KeyValueCollection(GetPairs(tagNames)), false);
    }
    public TagCollection(String value, KeyValue... tagNames){
        this(value, new KeyValueCollection(new CoreList<KeyValue>(tagNames)), false);
    }

    public String toString(){
        return content;
    }

    static CoreList<KeyValue> GetPairs(String[] strings) {
        CoreList<KeyValue> res = new CoreList<KeyValue>();
        // Expects an even count: elements 0 and 1 form the first pair, 2 and 3 the next, and so
        // on.
        for(int i=0; i<strings.length; i+=2){
            res.add(new KeyValue(strings[i], strings[i+1]));
        }
        return res;
    }

    /**
     * A field rather than a local so the anonymous selectors below can read its current value.
     */
    int index ;
    /**
     * Per opening marker, a stack of the start positions of regions still open.
     */
    Map<String,Stack<Integer>> tagCache = new HashMap<>();
    Stack<KeyValue> tagStack = new Stack<KeyValue>();
    String openedTag = null;
    String closedTag = null;

    protected CoreList<TagCollection> InnerLoad(final String content, final KeyValueCollection tagNames, boolean includeTags){
        CoreList<TagCollection> collection = new CoreList<TagCollection>();
        this.index = 0;
        int openCount = 0;
        while (true){
            // Positions of the next opening tags and of closing tags for still open tags
            CoreList<Integer> indexes = tagNames.select(new Selector<KeyValue, Integer>() {
                @Override
                public Integer call(KeyValue pair) {
                    return content.indexOf(pair.name, index);
                }
            }).concat(tagNames.where(new Selector<KeyValue, Boolean>() {
                @Override
                public Boolean call(KeyValue pair) {
                    return tagCache.containsKey(pair.name) && tagCache.get(pair.name).size() > 0;
                }
            }).select(new Selector<KeyValue, Integer>() {
                @Override
                public Integer call(KeyValue pair) {
                    return content.indexOf(pair.value, index);
                }
            }))
            .where(new Selector<Integer, Boolean>() {
                @Override
                public Boolean call(Integer position) {
                    return position > -1;
                }
            }).toList();

            if(indexes.isEmpty())
                break;

            // Get Min index
            Integer min = indexes.min();
            openedTag = null;
            closedTag = null;
            // The first pair in tagNames order whose opening or closing marker matches the text at
            // min wins, and each pair's opening marker is tested before its closing one.
            for(KeyValue pair : tagNames){
                if(content.length() >= min + pair.name.length() &&
                        content.substring(min, min + pair.name.length()).equals(pair.name))
                {
                    openedTag = pair.name;
                    index = min + openedTag.length();
                    tagStack.push(pair);
                    break;
                }else if(content.length() >= min + pair.value.length() &&
                         content.substring(min, min + pair.value.length()).equals(pair.value))
                {
                    closedTag = pair.value;
                    index = min + closedTag.length();
                    break;
                }
            }

            if(openedTag != null){
                openCount++;
                if(!tagCache.containsKey(openedTag))
                    tagCache.put(openedTag, new Stack<Integer>());
                // Example "a<b>x</b>" with pair ("<b>","</b>"): the opening at 1 moves index to 4,
                // so 4 is stored, or 1 when includeTags keeps the marker.
                tagCache.get(openedTag).push(index - (includeTags ? openedTag.length() : 0));
            }else if(closedTag != null && openCount > 0){
                // Pops the most recently opened pair, which decides whose start position is used;
                // a closing marker met with no open region only advances index.
                KeyValue pair = tagStack.pop();
                openCount--;
                if(tagCache.containsKey(pair.name) && tagCache.get(pair.name).size() > 0)
                {
                    int begin = tagCache.get(pair.name).pop();
                    // Continuing the example: closing at 5 sets index to 9, so length is 9 - 4 - 4
                    // = 1 and the text is "x"; with includeTags it is 9 - 1 = 8, giving
                    // "<b>x</b>".
                    int length = index-begin+ (includeTags ? 0 : -closedTag.length()) ;
                    String tagContent = content.substring(begin, length + begin);
                    // Only a region that closes the outermost level is kept; inner regions are
                    // found again when the new node parses its own text.
                    if(openCount == 0){
                        TagCollection tagObject = new TagCollection();
                        tagObject.content = tagContent;
                        tagObject.tagPair = pair;
                        tagObject.tags = tagObject.InnerLoad(tagContent, tagNames, includeTags);
                        collection.add(tagObject);
                    }
                }
            }
        }

        return collection;
    }
}
