/*
 * Reads and writes rows of the produto table through DBHelper, and imports products from a
 * comma-separated text file. During import, a line whose first code already exists updates that
 * row, and any other line inserts a new one. The constructor opens one readable database in db,
 * which the code lookups and addProduto share. getProduto, getProdutos, deleteProduto,
 * deleteAllProdutos and editProduto each build their own DBHelper and database for the call.
 * Cursor rows become Produto objects by column position in loadEstoqueFromCursor, and a
 * ProductAddListener gets progress after each imported line and can stop the import.
 */
package com.lanneno.coletorvirtual.history;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.zxing.Funcoes;
import com.google.zxing.Produto;
import com.lanneno.coletorvirtual.database.DBHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsável por manipular dados do Produto no banco de dados
 */
public class ProdutoManager {
    /**
     * Projection passed to query() by getProduto and getProdutos.
     */
    private final static String[] ESTOQUE_COLUMN = {"id",
            "codigo1",
            "codigo2",
            "codigo3",
            "codigo4",
            "descricao1",
            "descricao2",
            "descricao3",
            "descricao4",
            "quantidade",
            "preco",
            "preco_promo",
            "marca",
            "nivel",
            "grade"};

    private final Activity activity;
    private SQLiteOpenHelper helper;
    /**
     * Opened in the constructor and shared by existeCodigo, both getProdutoByCodigo lookups and
     * addProduto. No method here closes it.
     */
    private SQLiteDatabase db = null;

    public ProdutoManager(Activity activity) {
        this.activity = activity;
        helper = new DBHelper(this.activity);
        db = helper.getReadableDatabase();
    }

    /**
     * Reads the file twice: the first pass counts lines for progress reporting, and the second
     * parses and stores them. Returns a summary message, or a cancellation message when the
     * listener asks to stop.
     */
    public String importarArquivoProdutos(String filePath, ProductAddListener productAddListener) {
        File file = new File(filePath);

        int linesCount = 0;
        int countProducts = 0;
        int productsUpdated = 0;
        int productsAdded = 0;

        try {
            // Ler o arquivo e contar o número de linhas
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            // Counts every line, blank ones included, so countProducts can end below linesCount.
            while ((line = br.readLine()) != null) {
                linesCount++;
            }

            br.close();

            // Ler o arquivo e importar os produtos
            br = new BufferedReader(new FileReader(file));

            while ((line = br.readLine()) != null) {
                // Blank lines are skipped and not counted as products.
                if (line.isEmpty()) {
                    continue;
                }
                // A plain comma split with no quoting. String.split drops trailing empty strings,
                // so "A,B,,," gives two fields and the later setters are skipped.
                String[] fields = line.split(",");
                Produto produto = new Produto();
                // Fields map by position: 0 to 3 are codes, 4 to 7 are descriptions, 8 to 10 are
                // numbers parsed by Funcoes.stringToFloat, 11 is brand, 12 is level and 13 is
                // grade. Absent fields leave the Produto's defaults.
                if (fields.length > 0) {
                    produto.setCodigo1(fields[0]);
                }
                if (fields.length > 1) produto.setCodigo2(fields[1]);
                if (fields.length > 2) produto.setCodigo3(fields[2]);
                if (fields.length > 3) produto.setCodigo4(fields[3]);
                if (fields.length > 4) produto.setDescricao1(fields[4]);
                if (fields.length > 5) produto.setDescricao2(fields[5]);
                if (fields.length > 6) produto.setDescricao3(fields[6]);
                if (fields.length > 7) produto.setDescricao4(fields[7]);
                if (fields.length > 8)
                    produto.setQuantidade(Funcoes.stringToFloat(fields[8]));
                if (fields.length > 9)
                    produto.setPreco(Funcoes.stringToFloat(fields[9]));
                if (fields.length > 10)
                    produto.setPrecoPromo(Funcoes.stringToFloat(fields[10]));
                if (fields.length > 11) {
                    produto.setMarca(fields[11]);
                }
                if (fields.length > 12) {
                    produto.setNivel(fields[12]);
                }
                if (fields.length > 13) {
                    produto.setGrade(fields[13]);
                }

                // Looks up the first code with single quotes removed, so "'123'" is searched as
                // 123. A match lends its id, and the row is then updated instead of inserted.
                Produto verificarProduto = getProdutoByCodigo1(produto.getCodigo1().replace("'", ""));

                if (verificarProduto != null) {
                    produto.setId(verificarProduto.getId());
                    editProduto(produto);
                    productsUpdated++;
                } else {
                    addProduto(produto);
                    productsAdded++;
                }

                countProducts++;

                // Progress is reported after each stored line, then cancellation is checked. Rows
                // written before a cancel stay in the table.
                if (productAddListener != null) {
                    productAddListener.onProductAdd(countProducts, linesCount);

                    if (productAddListener.onProductGetCanceled()) {
                        return "Importação cancelada pelo usuário";
                    }
                }

            }

            br.close();
        } catch (IOException e) {
        }
        // Counts lines that led to inserts and to updates. For example, 5 new first codes and 2
        // existing ones give "adicionados: 5" and "atualizados: 2".
        return "Importação Concluída.\nProdutos adicionados: " + productsAdded + "\nProdutos atualizados: " + productsUpdated;
    }

    /**
     * Obter dados de um Cursor Produto para um objeto Produto
     */
    private void loadEstoqueFromCursor(Cursor cursor, Produto estoque) {
        // Reads by column index, so the cursor must list columns in this order: id, four codes,
        // four descriptions, quantity, price, promo price, brand, level, a long date, then grade.
        long id = cursor.getLong(0);
        String code1 = cursor.getString(1);
        String code2 = cursor.getString(2);
        String code3 = cursor.getString(3);
        String code4 = cursor.getString(4);
        String descricao1 = cursor.getString(5);
        String descricao2 = cursor.getString(6);
        String descricao3 = cursor.getString(7);
        String descricao4 = cursor.getString(8);
        float quantidade = cursor.getFloat(9);
        float preco = cursor.getFloat(10);
        float precoPromo = cursor.getFloat(11);
        String marca = cursor.getString(12);
        String nivel = cursor.getString(13);
        long data = cursor.getLong(14);
        String grade = cursor.getString(15);

        estoque.setId(id);
        estoque.setCodigo1(code1);
        estoque.setCodigo2(code2);
        estoque.setCodigo3(code3);
        estoque.setCodigo4(code4);
        estoque.setDescricao1(descricao1);
        estoque.setDescricao2(descricao2);
        estoque.setDescricao3(descricao3);
        estoque.setDescricao4(descricao4);
        estoque.setQuantidade(quantidade);
        estoque.setPreco(preco);
        estoque.setPrecoPromo(precoPromo);
        estoque.setMarca(marca);
        estoque.setNivel(nivel);
        estoque.setData(data);
        estoque.setGrade(grade);
    }

    /**
     * True when any of the four code columns equals the argument. String.valueOf turns a null
     * codigo into the text "null", which is then matched literally.
     */
    public boolean existeCodigo(String codigo) {
        Cursor result = null;
        int total = 0;
        try {
            String arg = String.valueOf(codigo);
            result = db.rawQuery("select count(*) total from produto where (codigo1 = ?) or ( codigo2 = ?)"
                    + " or ( codigo3 = ?) or ( codigo4 = ?)", new String[]{arg, arg, arg, arg});
            // An empty result leaves total at 0, so the method returns false.
            total = result.moveToFirst() ? result.getInt(0) : 0;
            return total > 0;
        } finally {
            close(result, null);
        }
    }

    /**
     * Returns the first matching row across the four code columns, or null when none matches.
     * Which row comes first among several matches is left to SQLite.
     */
    public Produto getProdutoByCodigo(String codigo) {
        Cursor result = null;
        Produto produto;
        try {
            String arg = String.valueOf(codigo);
            result = db.rawQuery("select * from produto where (codigo1 = ?) or ( codigo2 = ?)"
                    + " or ( codigo3 = ?) or ( codigo4 = ?)", new String[]{arg, arg, arg, arg});
            if (!result.moveToNext())
                return null;
            produto = new Produto();
            loadEstoqueFromCursor(result, produto);
            return produto;
        } finally {
            close(result, null);
        }
    }

    /**
     * Matches only the first code column; the import uses it to choose between update and insert.
     */
    public Produto getProdutoByCodigo1(String codigo1) {
        Cursor result = null;
        Produto produto;
        try {
            result = db.rawQuery("select * from produto where (codigo1 = ?)",
                    new String[]{String.valueOf(codigo1)});
            if (!result.moveToNext())
                return null;
            produto = new Produto();
            loadEstoqueFromCursor(result, produto);
            return produto;
        } finally {
            close(result, null);
        }
    }

    /**
     * Opens and closes its own database. An unknown id returns a Produto with only its default
     * fields, not null.
     */
    public Produto getProduto(long id) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        Produto est = new Produto();

        Cursor products = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            products = db.query("produto", ESTOQUE_COLUMN,
                    "id = " + String.valueOf(id), null, null, null, "id");

            while (products.moveToNext()) {
                loadEstoqueFromCursor(products, est);
            }

        } finally {
            close(products, db);
        }

        return est;
    }

    /**
     * Returns every product ordered by id, or an empty list for an empty table.
     */
    public List<Produto> getProdutos() {
        SQLiteOpenHelper helper = new DBHelper(activity);
        List<Produto> products = new ArrayList<>();

        Cursor result = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            result = db.query("produto", ESTOQUE_COLUMN,
                    null, null, null, null, "id");

            while (result.moveToNext()) {
                Produto prod = new Produto();
                loadEstoqueFromCursor(result, prod);

                products.add(prod);
            }
            return products;

        } finally {
            close(result, db);
        }
    }

    public void addProduto(Produto Produto) {
        ContentValues values = Produto.getSQLValues();
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is stored
        // on the passed object.
        Produto.setId(db.insert("produto", null, values));
    }

    public void deleteProduto(Produto Produto) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase aDB = helper.getWritableDatabase();
        // Removes only the row with the object's id; an id with no row changes nothing.
        aDB.delete("produto", "id=" + String.valueOf(Produto.getId()), null);
    }

    public void deleteAllProdutos() {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase aDB = helper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        aDB.delete("produto", null, null);
    }

    public void editProduto(Produto produtoEditado) {
        DBHelper helper = new DBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // The update itself is done by DBHelper.editProduto on this writable database, which
            // is closed afterwards.
            helper.editProduto(produtoEditado, db);

        } finally {
            close(null, db);
        }
    }

    /**
     * Accepts null for either argument, so callers can pass only what they opened.
     */
    private static void close(Cursor aCursor, SQLiteDatabase aDB) {
        if (aCursor != null)
            aCursor.close();
        if (aDB != null)
            aDB.close();
    }

    /**
     * onProductAdd receives the number of products stored so far and the file's total line count.
     * Returning true from onProductGetCanceled stops the import.
     */
    public interface ProductAddListener {
        void onProductAdd(int curProduct, int totalLines);

        boolean onProductGetCanceled();
    }
}
