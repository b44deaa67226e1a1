/*
 * Shows a dialog listing one folder's entries and lets the user walk the folder tree until a file
 * is picked. refresh fills the list and records currentPath. The click handler set up in the
 * constructor reads currentPath to resolve the tapped name: a folder triggers another refresh,
 * while a file goes to the listener and closes the dialog. A caller sets the listener, calls
 * refresh with a starting folder, then calls showDialog; setFileListener returns this so these
 * calls can be chained.
 */
package com.oblator.kavvo.hyUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog for browsing folders and picking one file: ".." goes up, a folder opens, a file is
 * handed to the listener and closes the dialog.
 */
public class FileChooser {
    private static final String PARENT_DIR = "..";

    public interface FileSelectedListener {
        void fileSelected(File file);
    }

    private final Activity activity;
    private final ListView list;
    private final Dialog dialog;
    /**
     * Null until refresh runs. The list has no adapter before then, so no item can be tapped while
     * this is null.
     */
    private File currentPath;
    private FileSelectedListener fileListener;

    public FileChooser(Activity activity) {
        this.activity = activity;
        list = new ListView(activity);
        dialog = new AlertDialog.Builder(activity).setView(list).create();
        list.setOnItemClickListener((parent, view, which, id) -> {
            String name = (String) list.getItemAtPosition(which);
            // ".." is only listed when a parent exists, so getParentFile does not return null
            // here.
            File chosen = PARENT_DIR.equals(name) ? currentPath.getParentFile() : new File(currentPath, name);
            // An entry that vanished since listing is not a directory, so it is passed on as a
            // chosen file.
            if (chosen.isDirectory()) {
                refresh(chosen);
            } else {
                if (fileListener != null) {
                    fileListener.fileSelected(chosen);
                }
                // The dialog closes even when no listener was set.
                dialog.dismiss();
            }
        });
    }

    public FileChooser setFileListener(FileSelectedListener fileListener) {
        this.fileListener = fileListener;
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Lists path: its folders first, then its files, each by name.
     */
    public void refresh(File path) {
        this.currentPath = path;
        List<String> names = new ArrayList<>();
        // A root folder gets no ".." entry.
        if (path.getParentFile() != null) {
            names.add(PARENT_DIR);
        }
        // listFiles returns null for an unreadable folder. The list then shows only "..", if
        // present.
        File[] files = path.listFiles();
        if (files != null) {
            // For example, "src" (a folder) comes before "A.txt", and "A.txt" comes before "b.txt"
            // because case is ignored.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                names.add(file.getName());
            }
        }
        dialog.setTitle(path.getPath());
        // A new adapter replaces the previous one on each call, so nothing from the last folder
        // remains.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }
}
