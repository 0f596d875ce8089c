// Stand-in for ML Kit text recognition's result (com.google.mlkit:text-recognition*, whose served artifacts hold no API
// classes): called members only, built from the word boxes that Debian's `tesseract` prints as TSV.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds tesseract's result as blocks of lines of words; line and block texts are joined here with
 * spaces and newlines, boxes are unions of word boxes, and angles are fixed at 0.
 */
public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** A word. */
    public static class Element {
        private final String text;
        private final Rect boundingBox;

        Element(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        /** Tesseract reports upright lines: the angle is always 0. */
        public float getAngle() {
            return 0f;
        }
    }

    /** A line of words. */
    public static class Line {
        private final List<Element> elements;
        private final Rect boundingBox;

        Line(List<Element> elements) {
            this.elements = Collections.unmodifiableList(elements);
            this.boundingBox = union(elements);
        }

        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Element element : elements) {
                sb.append(sb.length() == 0 ? "" : " ").append(element.getText());
            }
            return sb.toString();
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public float getAngle() {
            return 0f;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    /** A block (paragraph) of lines. */
    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = Collections.unmodifiableList(lines);
        }

        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Line line : lines) {
                sb.append(sb.length() == 0 ? "" : "\n").append(line.getText());
            }
            return sb.toString();
        }

        public Rect getBoundingBox() {
            List<Element> all = new ArrayList<>();
            for (Line line : lines) {
                all.addAll(line.getElements());
            }
            return union(all);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    private static Rect union(List<Element> elements) {
        Rect rect = null;
        for (Element element : elements) {
            if (rect == null) {
                rect = new Rect(element.getBoundingBox());
            } else {
                rect.union(element.getBoundingBox());
            }
        }
        return rect;
    }

    /**
     * Groups tesseract's TSV rows (level, page, block, paragraph, line, word, left, top, width,
     * height, conf, text) into blocks (one per paragraph) and lines; rows without text are skipped.
     */
    static Text fromTsv(String tsv) {
        Map<String, Map<String, List<Element>>> blocks = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !"5".equals(cols[0]) || cols[11].trim().isEmpty()) {
                continue;
            }
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            // Keying by block and paragraph number together, e.g. "1.2", keeps paragraphs of
            // different blocks apart; LinkedHashMap keeps tesseract's row order, and a non-numeric
            // box column makes parseInt throw.
            String block = cols[2] + "." + cols[3];
            blocks.computeIfAbsent(block, k -> new LinkedHashMap<>())
                    .computeIfAbsent(cols[4], k -> new ArrayList<>())
                    .add(new Element(cols[11].trim(), box));
        }
        List<TextBlock> textBlocks = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Map<String, List<Element>> lines : blocks.values()) {
            List<Line> blockLines = new ArrayList<>();
            for (List<Element> words : lines.values()) {
                blockLines.add(new Line(words));
            }
            TextBlock textBlock = new TextBlock(blockLines);
            textBlocks.add(textBlock);
            text.append(text.length() == 0 ? "" : "\n").append(textBlock.getText());
        }
        return new Text(text.toString(), textBlocks);
    }
}
